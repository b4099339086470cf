// Stand-in for the companion mod exomod (not the real mod): an active technique.
package br.exomod.skills;

import br.exomod.rpg.RpgRegistry;

public class ActiveSkillDefinition extends RpgRegistry.Definition { public ActiveSkillDefinition(String id,String displayName,String... originTags){super(id,displayName,originTags);} }
