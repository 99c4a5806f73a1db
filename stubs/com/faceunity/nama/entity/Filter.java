// Stand-in for the FaceUnity beauty module (com.faceunity.nama, demo module, not served): a colour filter.
package com.faceunity.nama.entity;

public class Filter {
    private final String name;

    public Filter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
