/*
 * Reads and parses a subtitle file at construction, optionally trimming it to a time window, then
 * has a Strategy split its lines among numOfUsers users and builds JSON from the result. That JSON
 * can be printed, returned as text or written to a file. Calls must follow this order: partiton,
 * then convertToJson, then any output method, because users and json stay null until set.
 */
package MeldaNo;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartitionUsers
{
	private int numOfUsers;
	private Vector<User> users;
	private Strategy startegy;	
	private subtitleFile file;
	private JSONObject json;
	
	public PartitionUsers(String path,int numOfUsers,Strategy strategy, String from, String to)
	{
		this.numOfUsers=numOfUsers;
		this.startegy=strategy;
		this.file=new subtitleFile(path);
		this.file.initFile();
		// from and to need at least nine characters in the parsed start/end time format, since
		// linesLimit compares their first nine characters one by one.
		this.file.linesLimit(from, to);
	}
	public PartitionUsers(String path,int numOfUsers,Strategy strategy)
	{
		this.numOfUsers=numOfUsers;
		this.startegy=strategy;
		this.file=new subtitleFile(path);
		this.file.initFile();
	}
	public void partiton()
	{
		this.users=startegy.partition(numOfUsers, file.getLines());
	}
	public void convertToJson() throws JSONException
	{
        // The result has the shape
        // {"users":[{"id":0,"lines":[{"number","start","end","words"}]}]}, with ids counting from
        // 0 in partition order.
        json = new JSONObject();
        //The outside json
        JSONArray users=new JSONArray();
        JSONObject user;
        JSONArray lines;
        JSONObject line;
        for(int i=0;i<this.users.size();i++)
        {
        	user=new JSONObject();
        	user.put("id", i);
        	lines=new JSONArray();
        	
        	//going through the lines
        	for(int j=0;j<this.users.get(i).getLines().size();j++)
        	{
	        	line=new JSONObject();
	        	line.put("number", this.users.get(i).getLines().get(j).getNumber());
	        	line.put("start", this.users.get(i).getLines().get(j).getStartTime());
	        	line.put("end", this.users.get(i).getLines().get(j).getEndTime());
				line.put("words", this.users.get(i).getLines().get(j).getWords());
				lines.put(line);
        	}
        	
        	user.put("lines", lines);
        	users.put(user);
        }
        
        json.put("users", users);
	}
	
	public void printJson()
	{
		System.out.println(json.toString());
	}
	
	public String jsonToString()
	{
		return json.toString();
	}
	
	public void writeJsonToFile(String path) throws IOException
	{
		Writer writer = null;
		try {
		    writer = new BufferedWriter(new OutputStreamWriter(
		          new FileOutputStream(path), "utf-8"));
		    writer.write(this.json.toString());
		    writer.flush();
		} finally {
           // Exceptions from close are ignored, including the one when opening failed and writer
           // is still null, so only the write error propagates.
           try {writer.close();} catch (Exception ex) {}
		}
	}
	public int getNumOfUsers() {
		return numOfUsers;
	}
	public void setNumOfUsers(int numOfUsers) {
		this.numOfUsers = numOfUsers;
	}
	public Vector<User> getUsers() {
		return users;
	}
	public void setUsers(Vector<User> users) {
		this.users = users;
	}
	public Strategy getStartegy() {
		return startegy;
	}
	public void setStartegy(Strategy startegy) {
		this.startegy = startegy;
	}
}
