/*
 * Wraps a four-argument Kotlin lambda as an RxJava Function4; a null result throws
 * NullPointerException.
 */
package app.upload.rx

import io.reactivex.functions.Function4

class Function4Adapter(private val function: (p1: Any?, p2: Any?, p3: Any?, p4: Any?) -> Any?)
    : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun apply(o1: Any, o2: Any, o3: Any, o4: Any): Any = function(o1, o2, o3, o4)!!
}
