// Stand-in for EasyFloat (com.lzf.easyfloat), not served on Maven Central: where the float settles.
package com.lzf.easyfloat.enums;

public enum SidePattern { RESULT_HORIZONTAL }
