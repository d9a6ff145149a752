package com.fenvidor.quotes;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    /**
     * Permission name for C2D messages, prefixed with this app's package.
     */
    public static final class permission {
        public static final String C2D_MESSAGE="com.fenvidor.quotes.permission.C2D_MESSAGE";
    }
}
