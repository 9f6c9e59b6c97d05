/*
 * Holds a named object with typed properties for a story and turns it into {"name": ...,
 * "properties": {...}}, which HttpClient.createStory sends under "object".
 */
package com.belbelix.avocarrotsdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StoryObject implements Serializable {

	private static final long serialVersionUID = 5644942312715382229L;
	/**
	 * Keys are unique, so adding a key again replaces its earlier value, whatever type either
	 * value has.
	 */
	private Map<String, Object> mObjectProperties;
	private String mObjectName;

	public StoryObject(String objectName) {
		this.mObjectProperties = new HashMap<String, Object>();
		this.mObjectName = objectName;
	}

	public void addProperty(String key, String value) {
		mObjectProperties.put(key, value);
	}

	public void addProperty(String key, int value) {
		mObjectProperties.put(key, value);
	}

	public void addProperty(String key, boolean value) {
		mObjectProperties.put(key, value);
	}

	/**
	 * Primitive values are boxed into the map, so a float is stored as a Float and an int as an
	 * Integer.
	 */
	public void addProperty(String key, float value) {
		mObjectProperties.put(key, value);
	}

	public void addProperty(String key, double value) {
		mObjectProperties.put(key, value);
	}

	public boolean hasProperties() {
		return !mObjectProperties.isEmpty();
	}

	public JSONObject getJsonObject() {
		return toJson();
	}

	public String getJsonString() {
		JSONObject json = toJson();
		return json == null ? null : json.toString();
	}

	/**
	 * Returns null instead of throwing when org.json rejects a value. For example, adding a NaN
	 * double or an infinite double makes both getJsonObject and getJsonString return null.
	 */
	private JSONObject toJson() {
		JSONObject json = new JSONObject();
		Iterator<Map.Entry<String, Object>> it;
		Map.Entry<String, Object> pair;

		try {
			JSONObject attrJson = new JSONObject();
			it = mObjectProperties.entrySet().iterator();
			while(it.hasNext()) {
				pair = it.next();
				// The properties come out in HashMap iteration order, which is not the order they
				// were added.
				attrJson.put(pair.getKey().toString(), pair.getValue());
			}
			json.put("name", mObjectName);
			json.put("properties", attrJson);
		} catch (JSONException e) {
			return null;
		}

		return json;
	}

	@Override
	public String toString() {
		return mObjectName;
	}

}
