/*
 * Mode a camera can be in. UNKNOWN is the value CameraStateHandler posts when the camera's state
 * is reset.
 */
package app.camera.task;

public enum CaptureMode
{
    VIDEO,
    PHOTO,
    MENU,
    PLAYBACK,
    /**
     * Posted on reset, before any mode has been reported.
     */
    UNKNOWN
}
