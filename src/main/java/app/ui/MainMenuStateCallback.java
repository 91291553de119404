package app.ui;

import com.obmemex.mavenxc.MainMenuActivity;

public class MainMenuStateCallback extends u3.a_2 {
    public MainMenuStateCallback(MainMenuActivity activity) {
    }

    /**
     * State changes are ignored, and the activity argument is not kept.
     */
    @Override
    public void b(int state) {
    }
}
