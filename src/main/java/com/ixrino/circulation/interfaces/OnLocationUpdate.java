/*
 * Callbacks delivering a location as a string map, an address string, or an error message.
 */
package com.ixrino.circulation.interfaces;

import java.util.HashMap;

public interface OnLocationUpdate {

     void getUpdatedLocation(HashMap<String, String> current);

     void getAddress(String address);

     void onError(String error);
}
