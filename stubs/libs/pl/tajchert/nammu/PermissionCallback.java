/*
 * Stand-in for pl.tajchert.nammu.PermissionCallback: told whether a requested permission was given.
 */
package pl.tajchert.nammu;

public interface PermissionCallback {

    void permissionGranted();

    void permissionRefused();
}
