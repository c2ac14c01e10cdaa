// Stand-in for the LayaAir engine's interface to what it asks of the app.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
    String getCacheDir();
}
