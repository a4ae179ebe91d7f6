/*
 * Background thread that holds the splash screen for about 2.5 seconds, then starts the song list
 * activity and finishes the splash activity.
 */
package talravik.allgods108namesonly;

import android.content.Intent;

class SplashThread extends Thread {
    final SplashActivity m;

    SplashThread(SplashActivity m1) {
        m = m1;
    }

    @Override
    public void run() {
        try {
            int splashTime = 2500;
            int splashStatus = 0;
            // Sleeps in 100 ms steps, so 25 passes reach 2500 ms.
            while (splashStatus < splashTime) {
                sleep(100);
                splashStatus += 100;
            }
            Intent mainMenu = new Intent(m, SongListActivity.class);
            mainMenu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mainMenu.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            m.startActivity(mainMenu); //next page,next layout,next activity
        } catch (InterruptedException ignored) {
        } finally {
            // Runs even after an interrupt, so an interrupted wait closes the splash without
            // starting the song list.
            m.finish();
        }
    }
}
