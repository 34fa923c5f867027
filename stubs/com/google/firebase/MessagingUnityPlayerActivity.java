// Stand-in for Firebase Messaging's Unity activity: it reaches no messaging service.
package com.google.firebase;

import com.unity3d.player.UnityPlayerActivity;

public class MessagingUnityPlayerActivity extends UnityPlayerActivity {
}
