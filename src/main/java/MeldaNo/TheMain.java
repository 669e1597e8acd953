/*
 * Command-line entry: args are subtitle path, user count, from time, to time and output path;
 * lines are split in sequence and saved as JSON.
 */
package MeldaNo;

import java.io.IOException;

import org.json.JSONException;

public class TheMain {
    public static void main(String[] args) throws IOException
    {
        PartitionUsers p = new PartitionUsers(args[0], Integer.parseInt(args[1]), new Sequence(), args[2], args[3]);
        p.partiton();

        try {

            p.convertToJson();
            p.writeJsonToFile(args[4]);

        }

        catch (JSONException err){
            err.printStackTrace();
        }
        System.out.println("The Json file is ready");
    }
}
