package MeldaNo;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;
import java.util.stream.Stream;

public class subtitleFile
{
	private String path;
	private StringBuilder subtitle;
	private Vector<Line> lines;
	
	public subtitleFile(String path)
	{
		this.path=path;
		this.subtitle=new StringBuilder();
		this.lines=new Vector<Line>();
	}
	public void initFile()
	{
		this.opneFile();
		this.pars();
	}
	public void opneFile()
	{ 
		try (Stream<String> stream = Files.lines( Paths.get(this.path), StandardCharsets.UTF_8))
		{
		    // Re-adds the newline that Files.lines strips, so pars can split on it.
		    stream.forEach(s -> this.subtitle.append(s).append("\n"));
		}
		catch (IOException e)
		{
		    throw new UncheckedIOException(e);
		}		
	}
	public void pars()
	{
		String[] tempLines = this.subtitle.toString().split("\n", -1);
		int number;
		String start;
		String end;
		String words;
		
		//Start the pars of the file (actually taking the words)!
		for(int i=0;i<tempLines.length-3;i+=3)
		{
			try
			{
				number=Integer.parseInt(tempLines[i]);
			}
			catch(NumberFormatException e)
			{
				//do nothing it just broke the lines
				number=0;
			}
			// Drops the hours and swaps the comma, so "00:01:02,500 --> 00:01:04,000" gives start
			// "01:02:500" and end "01:04:000".
			start=tempLines[i+1].substring(0, tempLines[i+1].indexOf(' ')).substring(3).replace(',', ':');
			end=tempLines[i+1].substring(tempLines[i+1].indexOf('>')+2).substring(3).replace(',', ':');		
			//The words
			words="";
			i--;
			// Text lines are joined with no separator until the block's blank line.
			do
			{
				i++;
				words=(words+tempLines[i+2]);
			}while(!tempLines[i+2].equals("") );
			//Creating a Line object and put it in to the vector
			lines.add(new Line(number,words,start,end));
		}
		
	}
	//lines limits
	public void linesLimit(String from,String to)
	{
		// Keeps lines from the first one starting at or after from through the first one ending at
		// or after to, or through the last line when none ends that late.
		int index_from=-1;
		int index_to=-1;
		
		//finding the right index
		for(int i=0;i<this.lines.size();i++)
		{
			//Assuming the hours are 00, since they were cut off while parsing
			if(comparison(from, lines.get(i).getStartTime())&&index_from==-1)
				index_from=i;
			if(comparison(to, lines.get(i).getEndTime())&&index_to==-1)
				index_to=i;
		}
		//No line starts at or after from: the window is empty
		if(index_from==-1)
			index_from=this.lines.size();
		if(index_to==-1)
			index_to=this.lines.size()-1;
		Vector<Line> selected=new Vector<Line>();
		for(int i=index_from;i<=index_to;i++)
			selected.add(lines.get(i));
		
		//clearing current lines and setting the right lines
		this.lines.clear();
		this.lines=selected;
	}
	
	private boolean comparison(String time1,String time2)
	{
		// Compares the first 9 characters, "MM:SS:mmm", and returns true when time1 is not later
		// than time2.
		for(int i=0;i<9;i++)
		{
			if(time1.charAt(i)<time2.charAt(i))
				return true;
			else if(time1.charAt(i)>time2.charAt(i))
				return false;
		}
		return true;
	}
	public Vector<Line> getLines() {
		return lines;
	}
	public void setLines(Vector<Line> lines) {
		this.lines = lines;
	}
}
