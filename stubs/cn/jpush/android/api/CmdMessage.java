// Stand-in for JPush (cn.jpush.android.api), not served on Maven Central: a command result.
package cn.jpush.android.api;

public class CmdMessage {}
