// Stand-in for the FaceUnity beauty module (com.faceunity.nama, demo module, not served): the filters that can be chosen,
// named like the SDK's filter bundles.
package com.faceunity.nama.ui.enums;

import com.faceunity.nama.entity.Filter;

public enum FilterEnum {
    origin, ziran1, ziran2, ziran3, fennen1, fennen2, fennen3, bailiang1, bailiang2, bailiang3,
    xiaoqingxin1, lengsediao1, nuansediao1, heibai1;

    public Filter create() {
        return new Filter(name());
    }
}
