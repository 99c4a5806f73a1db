// Stand-in for JMLink (cn.jiguang.jmlinksdk.api), not served on Maven Central: the deep-link
// handler the app may register.
package cn.jiguang.jmlinksdk.api;

public interface JMLinkResponse {}
