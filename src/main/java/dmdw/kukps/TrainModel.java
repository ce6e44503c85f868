/*
 * Trains an unpruned J48 tree on cat.arff, prints the data and a 10-fold cross-validation summary,
 * and saves the tree as cat.model beside it for Predict. The directory is the first argument or
 * the resources default, kept in a static field.
 */
package dmdw.kukps;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Random;

import weka.classifiers.Evaluation;
import weka.classifiers.evaluation.output.prediction.PlainText;
import weka.classifiers.trees.J48;
import weka.core.Instances;
import weka.core.SerializationHelper;

public class TrainModel {
    private static String path;
    public TrainModel(String path){
        this.path = path;
    }

    public static void main(String[] args) throws Exception {
        // The instance is discarded, and only the static path it sets is used below.
        new TrainModel(args.length > 0 ? args[0] : "src/main/resources/dmdw/kukps");
        try {
            Instances train
                    = new Instances(new BufferedReader(new FileReader(path + "/cat.arff"))
            );
            System.out.println(train);
            // The last attribute is the class, matching Predict.
            train.setClassIndex(train.numAttributes() - 1);
            StringBuffer predsBuffer = new StringBuffer();
            PlainText plainText = new PlainText();
            plainText.setHeader(train);
            plainText.setBuffer(predsBuffer);
            // Classifier
            J48 tree = new J48();
            String[] options = new String[1];
            options[0] = "-U";
            tree.setOptions(options);
            tree.buildClassifier(train);
            // Evaluation
            Evaluation eval = new Evaluation(train);
            // Seed 1 makes the folds repeatable. The summary measures cross-validation, not the
            // tree built on all rows.
            eval.crossValidateModel(tree, train, 10, new Random(1));
            String output = eval.toSummaryString();
            System.out.println(output);
            System.out.print(TrainModel.class.getProtectionDomain().getCodeSource().getLocation().toURI().getPath());
            // Any earlier exception is printed and skips this write.
            SerializationHelper.write(path + "/cat.model", tree);

        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

}
