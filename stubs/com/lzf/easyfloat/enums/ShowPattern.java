// Stand-in for EasyFloat (com.lzf.easyfloat), not served on Maven Central: when the float shows.
package com.lzf.easyfloat.enums;

public enum ShowPattern { FOREGROUND }
