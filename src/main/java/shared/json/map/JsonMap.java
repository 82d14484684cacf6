/*
 * A HashMap printed as a JSON object, for splicing into script calls; its key order is not fixed.
 */
package shared.json.map;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Parameters handed to the game's JavaScript; toString() gives them as JSON text.
 */
public class JsonMap extends HashMap<String, Object> {
    @Override
    public String toString() {
        return new JSONObject(this).toString();
    }
}
