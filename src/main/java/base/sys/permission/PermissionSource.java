package base.sys.permission;

/**
 * Where a permission request comes from; each source asks for the permissions of one group.
 */
public enum PermissionSource {
    PHOTO_SELECT_IMAGE(PermissionManifest.PHOTO_SELECT),
    PHOTO_SELECT_CHATBG(PermissionManifest.PHOTO_SELECT),
    SAVE_PHOTO(PermissionManifest.SAVE),
    LOCATION_FEEDLIST(PermissionManifest.LOCATION),
    LOCATION_FEEDTAGLIST(PermissionManifest.LOCATION),
    AV_CALL(PermissionManifest.AV_CALL),
    AUDIO(PermissionManifest.AUDIO),
    LIVE_SYTATO(PermissionManifest.LIVESTART),
    ;

    public final PermissionManifest permissionManifest;

    PermissionSource(PermissionManifest permissionManifest) {
        this.permissionManifest = permissionManifest;
    }
}
