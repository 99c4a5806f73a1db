// Stand-in for RxHttp 2.x's domain annotations (com.github.liujingxing.rxhttp), not served. They only mark
// NetUrl's fields; the RxHttp stand-in reads NetUrl.BASE_URL / BASE_URL_ROOM at request time.
package rxhttp.wrapper.annotation

@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class DefaultDomain

@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class Domain(val name: String)
