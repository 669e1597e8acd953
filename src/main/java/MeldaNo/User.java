package MeldaNo;

import java.util.Vector;

//One user and the lines that the Strategy gave it
public class User
{
	private Vector<Line> lines;
	
	public User()
	{
		this.lines=new Vector<Line>();
	}
	public Vector<Line> getLines() {
		return lines;
	}
}
