/*
 * Stand-in for the Crisp chat SDK's chat screen (the SDK is not served here, and the chat is an
 * outside service that cannot be reached): an empty screen, which the user leaves with back.
 */
package im.crisp.client;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
