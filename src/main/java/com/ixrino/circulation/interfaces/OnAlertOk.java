/*
 * Single callback handing over a DialogInterface, an int, a message type and message text.
 */
package com.ixrino.circulation.interfaces;

import android.content.DialogInterface;

public interface OnAlertOk {
      void onAgree(DialogInterface dialog, int i, String msg_type, String msg);
      }
