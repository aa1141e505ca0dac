package technology.dubaileading.maccessteam;

/** Build settings; HOST is the api.host property of the Maven build. */
public final class BuildConfig {
    public static final String HOST = "${api.host}";
}
