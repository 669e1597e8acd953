package MeldaNo;

import java.util.Vector;

public class Sequence implements Strategy
{
	private Vector<User> users;
	
	public Sequence()
	{
		this.users=new Vector<User>();
	}
	/**
	 * Users get contiguous blocks and the last user also takes the remainder. For example, 10
	 * lines for 3 users gives 3, 3 and 4 lines. Zero users throws ArithmeticException.
	 */
	public Vector<User> partition(int numOfUsers,Vector<Line> lines)
	{
		int div=lines.size()/numOfUsers;
		int rest=lines.size()%numOfUsers;
		//Creating the users
		for(int i=0;i<numOfUsers;i++)
		{
			users.add(new User());
			for(int j=(i*div);j<((i+1)*div);j++)
				users.get(i).getLines().add(lines.get(j));
		}
		
		//When the number of lines can't be divide in to the number of users
		for(int i=0;i<rest;i++)
			users.get(numOfUsers-1).getLines().add(lines.get((div*numOfUsers)+i));
		
		return users;
	}
}
