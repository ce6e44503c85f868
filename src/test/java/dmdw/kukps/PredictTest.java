/*
 * Checks two entry points of Predict against one fixed cat record: that unlabel turns the record
 * into the label "skin", and that Predict.Instances builds a dataset whose header matches the
 * bundled cat.arff resource.
 */
package dmdw.kukps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.InputStreamReader;
import java.util.HashMap;

import org.junit.Test;

import weka.core.Instances;

public class PredictTest {
    /**
     * Every yes/no symptom starts as "no", and only itch and hair_fall are then set, so the record
     * points at skin trouble alone.
     */
    private static HashMap<String, String> catWithSkinSickness() {
        HashMap<String, String> data = new HashMap<String, String>();
        for (String answer : new String[] {"lethargic", "inflammation", "vomit", "feverish", "opaque_eye",
                "ulcerate", "hurt_eye", "dim", "red_eye", "problem_tear", "breath", "eat_less", "stabilize",
                "seizure", "excrete"}) {
            data.put(answer, "no");
        }
        data.put("type", "DSH");
        data.put("sex", "M");
        data.put("age", "3");
        data.put("weight", "4.1");
        data.put("itch", "at_skin");
        data.put("hair_fall", "yes");
        return data;
    }

    @Test
    public void unlabelDiagnosesTheSicknessThatTheSymptomsFit() throws Exception {
        assertEquals("skin", new Predict().unlabel(catWithSkinSickness()));
    }

    @Test
    public void instancesBuildsTheHeaderThatTheTreeIsTrainedOn() throws Exception {
        Instances trained = new Instances(new InputStreamReader(Predict.class.getResourceAsStream("cat.arff")));
        // equalHeadersMsg returns null when the two headers agree, and otherwise returns a message
        // describing the first difference.
        assertNull(trained.equalHeadersMsg(Predict.Instances(catWithSkinSickness())));
    }
}
