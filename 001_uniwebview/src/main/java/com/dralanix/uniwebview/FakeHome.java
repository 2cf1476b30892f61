package com.dralanix.uniwebview;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;

public  class FakeHome extends Activity{


  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
     Log.e("Androidplugin","on key down 1");
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      Log.e("Androidplugin","on back key down 1");
          // Swallow the back key.
          return true;
    
  } else if (isHardKey(keyCode)) {
      Log.e("Androidplugin","on HARD key down   1");
      // Tracking lets a held key raise onKeyLongPress; returning true keeps default handling from
      // running.
      event.startTracking();
      return true;
  }

  return super.onKeyDown(keyCode, event);
}
protected boolean isHardKey(int keyCode) {
  switch (keyCode) {
      case KeyEvent.KEYCODE_MENU:
      case KeyEvent.KEYCODE_HOME:
      // onKeyDown never reaches this case, since its first branch already consumes back.
      case KeyEvent.KEYCODE_BACK:
      case KeyEvent.KEYCODE_CALL:
      case KeyEvent.KEYCODE_SEARCH:
      case KeyEvent.KEYCODE_CAMERA:
      case KeyEvent.KEYCODE_ENVELOPE:
      case KeyEvent.KEYCODE_ENDCALL:
          return true;
      default: return false;
  }
}



  }
