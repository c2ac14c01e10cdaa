// Stand-in for the LayaAir engine's script bridge: logs the script the shell would run in the game.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}
