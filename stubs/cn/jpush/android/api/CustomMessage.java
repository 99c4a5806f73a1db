// Stand-in for JPush (cn.jpush.android.api), not served on Maven Central: a custom (in-app) message.
package cn.jpush.android.api;

public class CustomMessage {}
