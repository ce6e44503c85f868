/*
 * Turns one cat's answers into a single-row Weka dataset and classifies it with the serialized
 * classifier that TrainModel writes. The constructor deserializes the model once into the field.
 * unlabel asks the static builder for a dataset whose header mirrors the training data, marks the
 * last attribute as the class, and returns the name of the predicted label. The builder's
 * attribute order and label order must match the header the model was trained on, because the
 * classifier returns label indexes that are looked up in this locally built header.
 */
package dmdw.kukps;

import java.io.InputStream;
import java.util.HashMap;

import weka.classifiers.Classifier;
import weka.core.Attribute;
import weka.core.DenseInstance;
import weka.core.FastVector;
import weka.core.Instance;
import weka.core.Instances;
import weka.core.SerializationHelper;

public class Predict {
    /**
     * The classifier is assigned only in the constructor and shared by every unlabel call on this
     * object.
     */
    private Classifier tree;

    public Predict() throws Exception {
        // The relative name resolves against this class's package, so the file is looked up as
        // dmdw/kukps/cat.model on the classpath, matching the default directory TrainModel writes
        // to.
        InputStream in = getClass().getResourceAsStream("cat.model");
        tree = (Classifier) SerializationHelper.read(in);
        System.out.println("Read model in memory...");
    }

    /**
     * The builder always adds exactly one row, so the loop runs once and the returned string is
     * that row's predicted label.
     */
    public String unlabel(HashMap<String, String> data) throws Exception {
        String result = "";
        Instances unlabeled = Instances(data);
        // The last attribute, Sckness, is the class, and classifyInstance needs the class index
        // set to know which slot it predicts.
        unlabeled.setClassIndex(unlabeled.numAttributes() - 1);
        Instances labeled = new Instances(unlabeled);
        for (int i = 0; i < unlabeled.numInstances(); i++) {
            // The returned double is a label index into the class attribute: for example, 4.0 is
            // cast to 4 and maps to "eye", the fifth declared label.
            double clsLabel = tree.classifyInstance(unlabeled.instance(i));
            labeled.instance(i).setClassValue(clsLabel);
            System.out.println(unlabeled.instance(i) + " | " + clsLabel + " -> "
                    + unlabeled.classAttribute().value((int) clsLabel));
            // This is overwritten on each pass, so with one row it holds that row's label.
            result = unlabeled.classAttribute().value((int) clsLabel);
        }
        return result;
    }

    /**
     * Rebuilds the full attribute header on every call, then fills one DenseInstance from the map.
     * A missing or non-numeric age or weight makes Double.parseDouble throw.
     */
    public static Instances Instances(HashMap<String, String> data) {
        // 1. set up attributes
        FastVector fv_type = new FastVector(3);
        fv_type.addElement("DSH");
        fv_type.addElement("Persian");
        fv_type.addElement("SCOTTISH_FOLD");
        Attribute Type = new Attribute("type", fv_type);
        FastVector fv_sex = new FastVector(2);
        fv_sex.addElement("F");
        fv_sex.addElement("M");
        Attribute Sex = new Attribute("sex", fv_sex);
        // Age and Weight are numeric attributes, so they take parsed doubles, unlike the nominal
        // attributes, which take label strings.
        Attribute Age = new Attribute("Age");
        Attribute Weight = new Attribute("Weight");
        FastVector fv_Lethargic = new FastVector(2);
        fv_Lethargic.addElement("no");
        fv_Lethargic.addElement("yes");
        Attribute Lethargic = new Attribute("Lethargic", fv_Lethargic);
        FastVector fv_Inflammation = new FastVector(3);
        fv_Inflammation.addElement("at_nose");
        fv_Inflammation.addElement("at_windpipe");
        fv_Inflammation.addElement("no");
        Attribute Inflammation = new Attribute("Inflammation", fv_Inflammation);
        FastVector fv_Vomit = new FastVector(2);
        fv_Vomit.addElement("no");
        fv_Vomit.addElement("yes");
        Attribute Vomit = new Attribute("Vomit", fv_Vomit);
        FastVector fv_Feverish = new FastVector(2);
        fv_Feverish.addElement("no");
        fv_Feverish.addElement("yes");
        Attribute Feverish = new Attribute("Feverish", fv_Feverish);
        FastVector fv_Opaque_eye = new FastVector(2);
        fv_Opaque_eye.addElement("no");
        fv_Opaque_eye.addElement("yes");
        Attribute Opaque_eye = new Attribute("Opaque_eye", fv_Opaque_eye);
        FastVector fv_Ulcerate = new FastVector(2);
        fv_Ulcerate.addElement("at_eye");
        fv_Ulcerate.addElement("no");
        Attribute Ulcerate = new Attribute("Ulcerate", fv_Ulcerate);
        FastVector fv_Hurt_eye = new FastVector(2);
        fv_Hurt_eye.addElement("no");
        fv_Hurt_eye.addElement("yes");
        Attribute Hurt_eye = new Attribute("Hurt_eye", fv_Hurt_eye);
        FastVector fv_Dim = new FastVector(2);
        fv_Dim.addElement("no");
        fv_Dim.addElement("yes");
        Attribute Dim = new Attribute("Dim", fv_Dim);
        FastVector fv_Red_eye = new FastVector(2);
        fv_Red_eye.addElement("no");
        fv_Red_eye.addElement("yes");
        Attribute Red_eye = new Attribute("Red_eye", fv_Red_eye);
        FastVector fv_Problem_tear = new FastVector(2);
        fv_Problem_tear.addElement("no");
        fv_Problem_tear.addElement("yes");
        Attribute Problem_tear = new Attribute("Problem_tear", fv_Problem_tear);
        FastVector fv_Breath = new FastVector(2);
        fv_Breath.addElement("no");
        fv_Breath.addElement("yes");
        Attribute Breath = new Attribute("Breath", fv_Breath);
        FastVector fv_Eat_less = new FastVector(2);
        fv_Eat_less.addElement("no");
        fv_Eat_less.addElement("yes");
        Attribute Eat_less = new Attribute("Eat_less", fv_Eat_less);
        FastVector fv_Stabilize = new FastVector(3);
        fv_Stabilize.addElement("first_stabilize");
        fv_Stabilize.addElement("no");
        fv_Stabilize.addElement("unstabilize");
        Attribute Stabilize = new Attribute("Stabilize", fv_Stabilize);
        FastVector fv_Itch = new FastVector(3);
        fv_Itch.addElement("at_eye");
        fv_Itch.addElement("at_skin");
        fv_Itch.addElement("no");
        Attribute Itch = new Attribute("Itch", fv_Itch);
        FastVector fv_Seizure = new FastVector(2);
        fv_Seizure.addElement("no");
        fv_Seizure.addElement("yes");
        Attribute Seizure = new Attribute("Seizure", fv_Seizure);
        FastVector fv_Hair_fall = new FastVector(2);
        fv_Hair_fall.addElement("no");
        fv_Hair_fall.addElement("yes");
        Attribute Hair_fall = new Attribute("Hair_fall", fv_Hair_fall);
        FastVector fv_Excrete = new FastVector(3);
        fv_Excrete.addElement("fecal_blood");
        fv_Excrete.addElement("constipation");
        fv_Excrete.addElement("no");
        Attribute Excrete = new Attribute("Excrete", fv_Excrete);
        // This is the class attribute: its labels and their order define the indexes that unlabel
        // maps back to names, so they must stay in the order the model was trained with.
        FastVector fv_Sckness = new FastVector(10);
        fv_Sckness.addElement("FIP");
        fv_Sckness.addElement("FeLV");
        fv_Sckness.addElement("feline_parvovirus");
        fv_Sckness.addElement("cat_flu");
        fv_Sckness.addElement("eye");
        fv_Sckness.addElement("heart_worm");
        fv_Sckness.addElement("nerve");
        fv_Sckness.addElement("skin");
        fv_Sckness.addElement("tumor");
        fv_Sckness.addElement("?"); //보통 예측 데이터에서는 sckness 없음
        Attribute Sckness = new Attribute("Sckness", fv_Sckness);
        // 2. create Instances object
        FastVector Attributes = new FastVector(22);
        Attributes.addElement(Type);
        Attributes.addElement(Sex);
        Attributes.addElement(Age);
        Attributes.addElement(Weight);
        Attributes.addElement(Lethargic);
        Attributes.addElement(Inflammation);
        Attributes.addElement(Vomit);
        Attributes.addElement(Feverish);
        Attributes.addElement(Opaque_eye);
        Attributes.addElement(Ulcerate);
        Attributes.addElement(Hurt_eye);
        Attributes.addElement(Dim);
        Attributes.addElement(Red_eye);
        Attributes.addElement(Problem_tear);
        Attributes.addElement(Breath);
        Attributes.addElement(Eat_less);
        Attributes.addElement(Stabilize);
        Attributes.addElement(Itch);
        Attributes.addElement(Seizure);
        Attributes.addElement(Hair_fall);
        Attributes.addElement(Excrete);
        Attributes.addElement(Sckness);
        // The third argument is only an initial capacity, since exactly one row is added.
        Instances train = new Instances("cat", Attributes, 22);
        // 3. fill with data
        Instance d = new DenseInstance(22);
        d.setValue((Attribute)Attributes.elementAt(0), data.get("type"));
        d.setValue((Attribute)Attributes.elementAt(1), data.get("sex"));
        // For example, "8" becomes 8.0 and "3.7" becomes 3.7.
        d.setValue((Attribute)Attributes.elementAt(2),Double.parseDouble(data.get("age")));
        d.setValue((Attribute)Attributes.elementAt(3),Double.parseDouble(data.get("weight")));
        d.setValue((Attribute)Attributes.elementAt(4),data.get("lethargic"));
        d.setValue((Attribute)Attributes.elementAt(5),data.get("inflammation"));
        d.setValue((Attribute)Attributes.elementAt(6),data.get("vomit"));
        d.setValue((Attribute)Attributes.elementAt(7),data.get("feverish"));
        d.setValue((Attribute)Attributes.elementAt(8),data.get("opaque_eye"));
        d.setValue((Attribute)Attributes.elementAt(9),data.get("ulcerate"));
        d.setValue((Attribute)Attributes.elementAt(10),data.get("hurt_eye"));
        d.setValue((Attribute)Attributes.elementAt(11),data.get("dim"));
        d.setValue((Attribute)Attributes.elementAt(12),data.get("red_eye"));
        d.setValue((Attribute)Attributes.elementAt(13),data.get("problem_tear"));
        d.setValue((Attribute)Attributes.elementAt(14),data.get("breath"));
        d.setValue((Attribute)Attributes.elementAt(15),data.get("eat_less"));
        d.setValue((Attribute)Attributes.elementAt(16),data.get("stabilize"));
        d.setValue((Attribute)Attributes.elementAt(17),data.get("itch"));
        d.setValue((Attribute)Attributes.elementAt(18),data.get("seizure"));
        d.setValue((Attribute)Attributes.elementAt(19),data.get("hair_fall"));
        d.setValue((Attribute)Attributes.elementAt(20),data.get("excrete"));
        // "?" is a declared label of the class attribute, so this slot holds that label rather
        // than one of the disease names.
        d.setValue((Attribute)Attributes.elementAt(21),"?");
        // add
        train.add(d);
        return train;
    }

}
