// Stand-in for JVerification (cn.jiguang.verifysdk.api), not served on Maven Central: options of loginAuth.
package cn.jiguang.verifysdk.api;

public class LoginSettings {}
