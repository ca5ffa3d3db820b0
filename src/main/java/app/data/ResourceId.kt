/*
 * Annotation kept at runtime that attaches a resource id to a class or another annotation.
 */
package app.data

@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ResourceId(val resId: Int)
