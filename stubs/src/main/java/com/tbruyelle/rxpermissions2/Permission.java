// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2, not served by Maven Central): the answer for one permission.
package com.tbruyelle.rxpermissions2;

public class Permission {

    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    /** The combined answer of several permissions: their names joined with ", ". */
    public Permission(java.util.List<Permission> permissions) {
        StringBuilder names = new StringBuilder();
        boolean all = true;
        boolean any = false;
        for (Permission p : permissions) {
            if (names.length() > 0) names.append(", ");
            names.append(p.name);
            all &= p.granted;
            any |= p.shouldShowRequestPermissionRationale;
        }
        this.name = names.toString();
        this.granted = all;
        this.shouldShowRequestPermissionRationale = any;
    }
}
