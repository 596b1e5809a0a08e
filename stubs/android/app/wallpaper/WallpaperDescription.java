package android.app.wallpaper;

/**
 * Host stand-in: Robolectric's WallpaperManager shadow names this API 36 class, which the SDK 35
 * android-all lacks; without it WallpaperManager cannot load under Robolectric.
 */
public class WallpaperDescription {
}
