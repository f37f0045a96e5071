/*
 * Android service without binding support; binding to it throws UnsupportedOperationException.
 */
package com.welroza.akramedia.Utility;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class myLocationService  extends Service{

	@Override
	public IBinder onBind(Intent intent) {
		throw new UnsupportedOperationException("Not yet implemented");
	}


}
