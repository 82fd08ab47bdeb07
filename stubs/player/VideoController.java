// stand-in for ijkplayer's sample widget media controller type (IMediaController) that VideoView's getter/setter name; the app sets none.
package player;

/**
 * Declares no methods, while ijkplayer's IMediaController declares show, hide, setAnchorView and
 * setMediaPlayer, among others.
 */
public interface VideoController {
}
