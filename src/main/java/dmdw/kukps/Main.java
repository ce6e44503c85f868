/*
 * Runs two sample predictions: each map holds one cat's breed, sex, age, weight and symptom
 * answers under the lower-case keys that Predict reads, and both are passed to one shared Predict
 * whose returned class label is printed.
 */
package dmdw.kukps;

import java.util.HashMap;

public class Main {

    public static void main(String[] args) throws Exception {
        // Each value must be one of the labels Predict declares for that attribute, and age and
        // weight must parse as numbers, or the call throws.
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("type", "Persian");
        data.put("sex", "F");
        data.put("age", "5");
        data.put("weight", "2.4");
        data.put("lethargic", "no");
        data.put("inflammation", "no");
        data.put("vomit", "no");
        data.put("feverish", "no");
        data.put("opaque_eye", "yes");
        data.put("ulcerate", "no");
        data.put("hurt_eye", "no");
        data.put("dim", "no");
        data.put("red_eye", "no");
        data.put("problem_tear", "no");
        data.put("breath", "no");
        data.put("eat_less", "no");
        data.put("stabilize", "no");
        data.put("itch", "no");
        data.put("seizure", "no");
        data.put("hair_fall", "no");
        data.put("excrete", "no");

        // The second case differs in breed, age, weight and several symptoms, including the
        // "at_nose" inflammation label.
        HashMap<String, String> data2 = new HashMap<String, String>();
        data2.put("type", "DSH");
        data2.put("sex", "F");
        data2.put("age", "8");
        data2.put("weight", "3.7");
        data2.put("lethargic", "yes");
        data2.put("inflammation", "at_nose");
        data2.put("vomit", "no");
        data2.put("feverish", "yes");
        data2.put("opaque_eye", "yes");
        data2.put("ulcerate", "no");
        data2.put("hurt_eye", "no");
        data2.put("dim", "no");
        data2.put("red_eye", "no");
        data2.put("problem_tear", "no");
        data2.put("breath", "no");
        data2.put("eat_less", "yes");
        data2.put("stabilize", "no");
        data2.put("itch", "no");
        data2.put("seizure", "no");
        data2.put("hair_fall", "no");
        data2.put("excrete", "no");

        // The model file is read once, in the constructor, and reused for both calls.
        Predict p = new Predict();
        System.out.println(p.unlabel(data));
        System.out.println(p.unlabel(data2));
    }
}
