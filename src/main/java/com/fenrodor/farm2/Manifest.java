/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.fenrodor.farm2;

public final class Manifest {
    public final static class permission {
        public final static java.lang.String C2D_MESSAGE = "com.fenrodor.farm2.permission.C2D_MESSAGE";
    }
}
