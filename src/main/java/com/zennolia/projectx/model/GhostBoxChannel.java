/*
 * Three choices for the ghost box output a key acts on: channel 1, channel 2 or all.
 */
package com.zennolia.projectx.model;

/**
 * Which output of a ghost box a key drives.
 */
public enum GhostBoxChannel {
    GHOST_BOX_CHANNEL_1,
    GHOST_BOX_CHANNEL_2,
    GHOST_BOX_CHANNEL_ALL
}
