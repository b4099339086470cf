// Stand-in for Minecraft 1.12.2 (not the real class): food level 0..20 and saturation.
package net.minecraft.util;

public class FoodStats {
  private int food=20; private float saturation=5;
  public int func_75116_a(){return food;}
  public void func_75114_a(int food){this.food=food;}
  public void func_75122_a(int food,float modifier){this.food=Math.min(20,this.food+food);saturation=Math.min(this.food,saturation+food*modifier*2);}
}
