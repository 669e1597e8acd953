package MeldaNo;

import java.util.Vector;

//The Strategy interface 
public interface Strategy
{
	/**
	 * This function partition the users to numOfUsers by the given strategy
	 * @param numOfUsers number of users
	 * @param lines The original vector of lines to be partition
	 * @return a vector of type User which holds the users
	 */
	public Vector<User> partition(int numOfUsers,Vector<Line> lines);
}
