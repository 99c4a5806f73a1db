// Stand-in for RxHttp 2.x's parser base (com.github.liujingxing.rxhttp), not served: a parser made as
// `object : SomeParser<T>() {}` or a named subclass reads T from its generic superclass.
package rxhttp.wrapper.parse

import okhttp3.Response
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeParser<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]

    abstract fun onParse(response: Response): T
}
