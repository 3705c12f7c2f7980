package com.mc.common.util;

import com.mc.obmodel.Muser;

import java.util.Locale;

/**
 * The <code>LocaleUtility</code> is utility class for managing Locale based on user and customer info in database 
 *
 */
public class LocaleUtility {
	
	/**
	 * Tries the user's locale, then the user's customer's locale, using each only if marked
	 * supported. A null user or no supported locale gives English.
	 */
	public static Locale getLocale(Muser user){
		
		if (user != null) {
			
			//try to get locale from user
			com.mc.obmodel.Locale locale = user.getLocale();
			if (locale != null && locale.getIsSupported()) 
				return new Locale(locale.getLocale());
				
			//try to get locale from customer
			locale = user.getCustomer().getLocale();
			if (locale != null && locale.getIsSupported()) 
				return new Locale(locale.getLocale());
				
		}
		
		//Fallback to English
		return Locale.ENGLISH;
		
	}
	

}
