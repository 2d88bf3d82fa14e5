package base.syncbox.model.live.linkmic;

/** What a link's mic/camera request did to the user's device. */
public enum MicCameraStatus {
    OpenCamera,
    CloseCamera,
    OpenMic,
    CloseMic
}
