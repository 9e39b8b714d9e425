/*
 * Declares a named store that reads boolean and integer settings by key, each with a fallback.
 */
package app.prefs;

public interface PreferenceStore {
	public String getName();
	
	public boolean getBoolean(String key,boolean defaultValue);
	public Integer getInt(String key,int defaultValue);
	
}
