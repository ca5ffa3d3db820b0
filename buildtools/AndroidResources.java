/*
 * Prepares AAR dependencies for the build: main() copies the compiled classes inside every AAR
 * into a class folder and, in main mode, hands resource linking to link(). A stamp file in the
 * class folder holds the exact AAR list argument, so unpacking reruns only when that string
 * changes. link() extracts each AAR once, marked by a .done file, and compiles its res folder with
 * aapt2 into a zip that later runs reuse. It also keeps the packages whose classes read their own
 * R, then makes one aapt2 link call that writes resources.ap_ and the R sources. Every external
 * command goes through run(), which throws with the tool's output on a non-zero exit.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step (run by exec-maven-plugin with the JDK's source launcher): Maven puts no AAR on a class path, so this
 * copies the classes of each AAR into the output folder and, for the main scope, links the app's and the AARs'
 * resources with Debian's aapt2 into target/resources.ap_ and the R classes.
 *
 * Arguments: main AARS CLASSES TARGET FRAMEWORK_RES GENERATED_R
 *            test AARS TEST_CLASSES
 */
public class AndroidResources {

    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        // Any first argument other than "main" takes the test path, which copies no kotlin_module
        // files and does no linking.
        boolean main = args[0].equals("main");
        List<File> aars = new ArrayList<>();
        // The AAR list is joined with the platform path separator; blank pieces, as from an empty
        // argument or "a.aar::b.aar" on Unix, are skipped.
        for (String path : args[1].split(File.pathSeparator)) {
            if (!path.isBlank()) aars.add(new File(path));
        }
        Path classes = Path.of(args[2]);
        Path stamp = classes.resolve(".aars");
        String list = args[1];
        // This is exact string equality, so reordering the list or adding one AAR reruns the
        // unpack of every AAR.
        boolean unpacked = Files.exists(stamp) && Files.readString(stamp).equals(list);
        if (!unpacked) {
            // Copies use REPLACE_EXISTING, so when two AARs hold the same class file the later one
            // in the list wins.
            for (File aar : aars) unpackClasses(aar, classes, main);
            // Needed when the list is empty and nothing was unpacked, so the stamp below has a
            // folder to go in.
            Files.createDirectories(classes);
            // Written only after every AAR unpacked without an exception, so a failed run is
            // unpacked again next time.
            Files.writeString(stamp, list);
        }
        // args[3] to args[5] are read only in main mode, so the test call needs just three
        // arguments.
        if (main) link(aars, Path.of(args[3]), args[4], Path.of(args[5]));
    }

    /** Copies classes.jar and libs/*.jar of one AAR into the class folder (and, for main, the kotlin_module files). */
    private static void unpackClasses(File aar, Path classes, boolean main) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar.toPath()))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                String name = entry.getName();
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    // readAllBytes on a ZipInputStream returns only the current entry, so each
                    // nested jar is buffered whole and scanned as its own archive.
                    unpackJar(zip.readAllBytes(), classes, main);
                }
            }
        }
    }

    private static void unpackJar(byte[] jar, Path classes, boolean main) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(jar))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                String name = entry.getName();
                // kotlin_module files under META-INF are kept only in main mode; test mode copies
                // .class files alone.
                boolean module = main && name.startsWith("META-INF/") && name.endsWith(".kotlin_module");
                if (entry.isDirectory() || !(name.endsWith(".class") || module)) continue;
                // The entry path becomes the file path, e.g. a/b/C.class lands at
                // CLASSES/a/b/C.class.
                Path out = classes.resolve(name);
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    private static void link(List<File> aars, Path target, String frameworkRes, Path generatedR) throws Exception {
        // Extractions and compiled zips live under TARGET/aapt and are kept across runs.
        Path work = target.resolve("aapt");
        Files.createDirectories(work);
        List<String> libraries = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        for (File aar : aars) {
            Path dir = work.resolve(aar.getName());
            // The marker is written after extraction finishes, so an interrupted extraction is
            // redone instead of being reused half-done.
            if (!Files.exists(dir.resolve(".done"))) {
                extract(aar, dir);
                Files.writeString(dir.resolve(".done"), "");
            }
            Path res = dir.resolve("res");
            Path manifest = dir.resolve("AndroidManifest.xml");
            // An AAR without res or a manifest still had its classes unpacked by main() but adds
            // nothing to the link.
            if (!Files.isDirectory(res) || !Files.exists(manifest)) continue;
            Path compiled = work.resolve(aar.getName() + ".zip");
            // An existing zip for the same AAR file name is reused without recompiling.
            if (!Files.exists(compiled)) run("aapt2", "compile", "--dir", res.toString(), "-o", compiled.toString());
            libraries.add(compiled.toString());
            Matcher matcher = PACKAGE.matcher(Files.readString(manifest));
            // Only the first package attribute counts, and the package joins --extra-packages only
            // when the AAR's classes reference its own R; the set drops repeats while keeping
            // first-seen order.
            if (matcher.find() && usesOwnR(dir.resolve("classes.jar"), matcher.group(1))) packages.add(matcher.group(1));
        }
        // aapt2 lets the last conflicting -R input win, so reversing makes AARs earlier in the
        // argument override later ones, and the project's res added below override them all.
        Collections.reverse(libraries);
        // The manifest and res paths are relative, so the process must run from the project root.
        List<String> command = new ArrayList<>(List.of("aapt2", "link", "--auto-add-overlay",
                "--manifest", "src/main/AndroidManifest.xml", "-I", frameworkRes,
                "--java", generatedR.toString(), "-o", target.resolve("resources.ap_").toString()));
        for (String library : libraries) {
            command.add("-R");
            command.add(library);
        }
        // The stand-ins' own resources (stubs/res), then the app's
        for (String res : List.of("stubs/res", "src/main/res")) {
            if (!Files.isDirectory(Path.of(res))) continue;
            // For example, stubs/res compiles to stubs-res.zip and src/main/res to
            // src-main-res.zip in the work folder.
            Path compiled = work.resolve(res.replace('/', '-') + ".zip");
            // Unlike the AAR zips, these are deleted and recompiled on every run, so edits to
            // project resources always reach the link.
            Files.deleteIfExists(compiled);
            run("aapt2", "compile", "--dir", res, "-o", compiled.toString());
            command.add("-R");
            command.add(compiled.toString());
        }
        command.add("--extra-packages");
        // Packages are joined with ':', and with none the option gets an empty value.
        command.add(String.join(":", packages));
        Files.createDirectories(generatedR);
        run(command.toArray(new String[0]));
    }

    /** Whether the AAR's classes read an R class of the AAR's own package. */
    private static boolean usesOwnR(Path classesJar, String pkg) throws IOException {
        if (!Files.exists(classesJar)) return false;
        // For example, package a.b gives the bytes a/b/R$, which match class-file references to
        // nested R classes such as a/b/R$string.
        byte[] needle = (pkg.replace('.', '/') + "/R$").getBytes(StandardCharsets.UTF_8);
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(classesJar))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                // Returns at the first class file that contains the bytes.
                if (entry.getName().endsWith(".class") && contains(zip.readAllBytes(), needle)) return true;
            }
        }
        return false;
    }

    private static boolean contains(byte[] haystack, byte[] needle) {
        outer:
        for (int i = 0; i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) continue outer;
            }
            return true;
        }
        return false;
    }

    private static void extract(File aar, Path dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar.toPath()))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                String name = entry.getName();
                // Only res/, the manifest and classes.jar are extracted; classes.jar is kept for
                // the R check.
                if (entry.isDirectory() || !(name.startsWith("res/") || name.equals("AndroidManifest.xml")
                        || name.equals("classes.jar"))) continue;
                Path out = dir.resolve(name);
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    private static void run(String... command) throws Exception {
        // stderr is merged into stdout so a single stream is read to its end before waitFor, which
        // keeps the tool from blocking on a full pipe.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            in.transferTo(output);
        }
        if (process.waitFor() != 0) {
            // The message carries the full command line and everything the tool printed.
            throw new IllegalStateException(String.join(" ", command) + "\n" + output);
        }
    }
}
