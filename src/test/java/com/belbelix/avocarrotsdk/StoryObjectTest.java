/*
 * Checks how StoryObject turns a name and typed properties into JSON, and that a non-finite number
 * makes getJsonObject return null.
 */
package com.belbelix.avocarrotsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoryObjectTest {

	@Test
	public void buildsNameAndTypedProperties() throws Exception {
		StoryObject obj = new StoryObject("meal");
		obj.addProperty("food", "egg");
		obj.addProperty("grams", "twelve");
		obj.addProperty("vegan", false);
		obj.addProperty("ratio", 0.5);
		// Adding grams a second time keeps one key with the later value, so five calls leave four
		// properties and grams is the integer 12.
		obj.addProperty("grams", 12);

		JSONObject json = obj.getJsonObject();
		assertEquals("meal", json.getString("name"));
		JSONObject properties = json.getJSONObject("properties");
		assertEquals(4, properties.length());
		assertEquals("egg", properties.get("food"));
		assertEquals(Boolean.FALSE, properties.get("vegan"));
		assertEquals(0.5, properties.get("ratio"));
		assertEquals(12, properties.get("grams"));
	}

	@Test
	public void nanOrInfinitePropertyGivesNull() {
		StoryObject nan = new StoryObject("meal");
		nan.addProperty("ratio", Float.NaN);
		// org.json rejects NaN and infinite numbers; the test expects null rather than a thrown
		// exception, for both a float and a double.
		assertNull(nan.getJsonObject());

		StoryObject infinite = new StoryObject("meal");
		infinite.addProperty("ratio", Double.POSITIVE_INFINITY);
		assertNull(infinite.getJsonObject());
	}

}
