/*
 * Kinds of camera file by side and content, each carrying a label string.
 */
package app.camera.task;

public enum FileType
{
    FRONT_NORMAL_VIDEO("FRONT_NORMAL_VIDEO"),
    REAR_NORMAL_VIDEO("REAR_NORMAL_VIDEO"),
    FRONT_EVENT_VIDEO("FRONT_EVENT_VIDEO"),
    REAR_EVENT_VIDEO("REAR_EVENT_VIDEO"),
    FRONT_PHOTO("FRONT_PHOTO"),
    REAR_PHOTO("REAR_PHOTO"),
    /**
     * Counts as neither photo nor video.
     */
    UNDEFINE("UNDEFINE");

    /**
     * Same text as the constant's name.
     */
    public final String label;

    FileType(String label)
    {
        this.label = label;
    }

    /**
     * Example: REAR_PHOTO gives true and UNDEFINE gives false.
     */
    public final boolean isPhoto()
    {
        return this == FRONT_PHOTO || this == REAR_PHOTO;
    }

    /**
     * True for the four video kinds, normal or event, front or rear.
     */
    public final boolean isVideo()
    {
        return this == FRONT_NORMAL_VIDEO || this == REAR_NORMAL_VIDEO || this == FRONT_EVENT_VIDEO || this == REAR_EVENT_VIDEO;
    }

}
