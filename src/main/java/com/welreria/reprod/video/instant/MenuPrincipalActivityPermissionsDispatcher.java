/*
 * Permission gate for abrirListaVideos. The check method calls it at once when the storage
 * permission is already held; otherwise it requests the permission with code 0. The result handler
 * calls it only if the grant results pass verification. A denial does nothing further, so the menu
 * stays open.
 */
package com.welreria.reprod.video.instant;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MenuPrincipalActivityPermissionsDispatcher {
    private static final int REQUEST_ABRIRLISTAVIDEOS = 0;

    private static final String[] PERMISSION_ABRIRLISTAVIDEOS = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private MenuPrincipalActivityPermissionsDispatcher() {}

    
    static void abrirListaVideosWithPermissionCheck(MenuPrincipalActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ABRIRLISTAVIDEOS)) {
                target.abrirListaVideos();
        } else {
                ActivityCompat.requestPermissions(target, PERMISSION_ABRIRLISTAVIDEOS, REQUEST_ABRIRLISTAVIDEOS);
        }
    }

    static void onRequestPermissionsResult(MenuPrincipalActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
                case REQUEST_ABRIRLISTAVIDEOS:
                // verifyPermissions checks the grant results; on failure nothing opens and no
                // message is shown.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                        target.abrirListaVideos();
                }
                break;
                default:
                break;
        }
    }
}
