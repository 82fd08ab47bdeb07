/*
 * Kinds of recording event; START_EVENT is posted by ActionTask on one notification.
 */
package app.camera.task;

public enum RecordEventType
{
    START_EVENT
}
