#!/usr/bin/env bash
# Writes target/res-public/values/public.xml: each string, drawable and xml resource defined in src/main/res that the
# first commit's R$string / R$drawable / R$xml (com/dl/huanle/voice/change) names keeps the id given there.
set -euo pipefail
r=src/main/java/com/dl/huanle/voice/change
out=target/res-public/values; mkdir -p "$out"
ids() { sed -n 's/.*public static final int \([A-Za-z0-9_]*\) *= *\([0-9a-fA-Fx]*\);.*/\1 \2/p' "$r/R\$$1.java"; }
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for t in string drawable xml; do
    case $t in
      string) names=$(grep -rhoE '<string name="[^"]+"' src/main/res/values* 2>/dev/null | sed 's/.*name="//;s/"//' | sort -u || true) ;;
      *) names=$(ls src/main/res/$t* 2>/dev/null | grep -v ':$' | sed 's/\..*//' | sort -u || true) ;;
    esac
    ids $t | sort -k1,1 | join - <(echo "$names" | sed "/^$/d" | sort) | while read -r n v; do
      printf '  <public type="%s" name="%s" id="0x%08x"/>\n' "$t" "$n" "$((v))"
    done
  done
  echo '</resources>'
} > "$out/public.xml"
